/*
 * A plain Gson model of the server's reply: status, message, the salt and encrypted body that
 * HttpClient decrypts, and a token.
 */
package com.bririzo.ecloundmome_te.control.http;

import com.google.gson.Gson;

public class Result {

    private int status;

    private String message;

    private String salt;

    private String body;

    /**
     * token has no getter or setter; Gson still reads and writes it through reflection.
     */
    private String token;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Serializes with a default Gson, which leaves out null fields.
        return new Gson().toJson(this);
    }
}

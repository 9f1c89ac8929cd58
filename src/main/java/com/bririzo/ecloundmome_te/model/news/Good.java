/*
 * A praise entry held in BaseNews's praiseList, adding nothing to BaseComment.
 */
package com.bririzo.ecloundmome_te.model.news;

import java.io.Serializable;

public class Good extends BaseComment implements Serializable{
    public Good(){}

}

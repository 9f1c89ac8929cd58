// Stand-in for the SMS verification SDK's callback class (cn.smssdk.EventHandler), which the registry
// does not serve. See SMSSDK.
package cn.smssdk;

public class EventHandler {

    /**
     * Called on the SDK's worker thread. result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR;
     * on an error data is a Throwable.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}

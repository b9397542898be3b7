// Stand-in for the Getui push SDK (com.igexin.sdk), not served: the result of a command sent to the push host.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;
    private final String clientId;

    /**
     * This stub has no getAction or getClientId, unlike the Getui SDK's GTCmdMessage, so the
     * values can be read only through toString.
     */
    public GTCmdMessage(int action, String clientId) {
        this.action = action;
        this.clientId = clientId;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + ", clientId=" + clientId + "}";
    }
}

/*
 * Stand-in for Meiqia's customer-service SDK (com.meiqia.core.callback), which no registry serves: told how
 * MQConfig.init went.
 */
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}

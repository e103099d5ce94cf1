/*
 * Pairs a Service instance with an Intent and an in-use flag. The bean only stores the references,
 * so starting, stopping or clearing them is left to whoever holds it. isUse starts false.
 */
package com.fentedex.baselib.entities;

import android.app.Service;
import android.content.Intent;

public class ProcessItemBean {

    private boolean isUse;

    private Service service;
    private Intent serviceIntent;

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public Intent getServiceIntent() {
        return serviceIntent;
    }

    public void setServiceIntent(Intent serviceIntent) {
        this.serviceIntent = serviceIntent;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }
}

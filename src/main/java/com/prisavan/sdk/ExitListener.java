/*
 * Abstract exit listener that redeclares onNo and onExit for SDK callers.
 */
package com.prisavan.sdk;

public abstract class ExitListener extends com.prisavan.sdk.adboost.listener.ExitListener{

    public abstract void onNo();

    public abstract void onExit();

}

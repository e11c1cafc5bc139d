/*
 * Callback whose onIconClick runs when IconManager's icon ad is clicked.
 */
package com.prisavan.sdk;

public interface IconClickListener extends com.prisavan.sdk.adboost.listener.IconClickListener{
    public void onIconClick();
}

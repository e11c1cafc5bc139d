/*
 * Task listener adding onReward, which receives a context and reward count.
 */
package com.prisavan.sdk;

import android.content.Context;

public interface TaskActiveListener extends com.prisavan.sdk.plugin.TaskActiveListener {
    void onReward(Context context, int rewardCount);
}

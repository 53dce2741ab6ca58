/*
 * Immutable holder of an int target and a ResultsAccount; the account reference is stored exactly
 * as given, including null.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

import com.telletia.android.domain.model.ResultsAccount;

public class ThreadAccountSettingViewBackEvent {

    public final int target;
    public final ResultsAccount resultsAccount;

    public ThreadAccountSettingViewBackEvent(final int target, ResultsAccount resultsAccount) {
        this.target = target;
        this.resultsAccount = resultsAccount;
    }
}

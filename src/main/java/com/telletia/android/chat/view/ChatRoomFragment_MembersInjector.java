/*
 * Writes ready-made dependencies straight into ChatRoomFragment's fields, one static method per
 * field, with no null checks, so any value passed, null included, replaces what the field held.
 */
package com.telletia.android.chat.view;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.helpers.android.ClipBoardHelper;
import com.telletia.android.helpers.android.ImageHelper;

/**
 * ChatRoomFragmentのメンバに実体を注入する
 *
 */
public final class ChatRoomFragment_MembersInjector {
    public static void injectViewModelFactory(ChatRoomFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectImageHelper(ChatRoomFragment instance, ImageHelper imageHelper) {
        instance.imageHelper = imageHelper;
    }

    /**
     * The ClipBoardHelper is stored in the field named clipboardManager.
     */
    public static void injectClipboardManager(ChatRoomFragment instance, ClipBoardHelper clipboardManager) {
        instance.clipboardManager = clipboardManager;
    }
}

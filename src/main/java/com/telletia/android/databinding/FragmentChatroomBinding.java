/*
 * Holds typed references to the views of the chat room layout, together with the chat room view
 * model bound to them. Callers get an instance from the static inflate methods, which pass
 * R.layout.fragment_chatroom to ViewDataBinding.inflateInternal. A concrete subclass supplies the
 * constructor's view arguments and implements setVm, while getVm reads the protected mVm field.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telletia.android.R;
import com.telletia.android.chat.viewmodel.ChatRoomViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because setVm has no body here; instances always come from inflate, never from direct
 * construction.
 */
public abstract class FragmentChatroomBinding extends ViewDataBinding {
  @NonNull
  public final TextView borderAboveSendFunction;

  @NonNull
  public final TextView borderUnderProgress;

  @NonNull
  public final TextView challengeProgressLabel;

  @NonNull
  public final FrameLayout chatFunctionBackground;

  @NonNull
  public final RecyclerView chatFunctions;

  @NonNull
  public final ConstraintLayout chatRoomRoot;

  @NonNull
  public final FloatingActionButton fabExpandView;

  @NonNull
  public final ViewPager functionsViewPager;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView progressPeople;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final Barrier sendFunctionBarrier;

  @NonNull
  public final RecyclerView sendFunctionPicker;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final FrameLayout stampContainer;

  @NonNull
  public final AppCompatImageView stampPreview;

  @NonNull
  public final AppCompatImageButton stampPreviewClose;

  @NonNull
  public final RecyclerView talk;

  @NonNull
  public final ProgressBar todayProgress;

  /**
   * Read by getVm; nothing in this class assigns it, so it stays null unless a subclass writes it.
   */
  protected ChatRoomViewModel mVm;

  /**
   * Only subclasses can call this, since it is protected.
   */
  protected FragmentChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView borderAboveSendFunction, TextView borderUnderProgress,
      TextView challengeProgressLabel, FrameLayout chatFunctionBackground,
      RecyclerView chatFunctions, ConstraintLayout chatRoomRoot,
      FloatingActionButton fabExpandView, ViewPager functionsViewPager,
      ConstraintLayout progressContainer, TextView progressPeople, AppCompatImageButton sendButton,
      Barrier sendFunctionBarrier, RecyclerView sendFunctionPicker, EditText sendMessage,
      FrameLayout stampContainer, AppCompatImageView stampPreview,
      AppCompatImageButton stampPreviewClose, RecyclerView talk, ProgressBar todayProgress) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged; the
    // view arguments are not checked for null despite the @NonNull field annotations.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored in the final field of the same name, so the references cannot
    // change after construction.
    this.borderAboveSendFunction = borderAboveSendFunction;
    this.borderUnderProgress = borderUnderProgress;
    this.challengeProgressLabel = challengeProgressLabel;
    this.chatFunctionBackground = chatFunctionBackground;
    this.chatFunctions = chatFunctions;
    this.chatRoomRoot = chatRoomRoot;
    this.fabExpandView = fabExpandView;
    this.functionsViewPager = functionsViewPager;
    this.progressContainer = progressContainer;
    this.progressPeople = progressPeople;
    this.sendButton = sendButton;
    this.sendFunctionBarrier = sendFunctionBarrier;
    this.sendFunctionPicker = sendFunctionPicker;
    this.sendMessage = sendMessage;
    this.stampContainer = stampContainer;
    this.stampPreview = stampPreview;
    this.stampPreviewClose = stampPreviewClose;
    this.talk = talk;
    this.todayProgress = todayProgress;
  }

  /**
   * Accepts null, so a caller can clear the bound view model.
   */
  public abstract void setVm(@Nullable ChatRoomViewModel vm);

  @Nullable
  public ChatRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() as the binding component and delegates to the
    // four-argument overload. Per LayoutInflater, root supplies layout parameters, and the
    // inflated view is added to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload is the one meant for callers.
   */
  @Deprecated
  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the
    // fragment_chatroom layout resource.
    return ViewDataBinding.<FragmentChatroomBinding>inflateInternal(inflater, R.layout.fragment_chatroom, root, attachToRoot, component);
  }
}

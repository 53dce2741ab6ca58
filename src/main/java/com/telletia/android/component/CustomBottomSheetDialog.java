/*
 * Bottom sheet dialog fragment showing a title and two text buttons whose texts come from its
 * arguments bundle. setupDialog inflates the layout into the dialog, binds the views with
 * ButterKnife, then fills them; either button simply dismisses the sheet.
 */
package com.telletia.android.component;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * カスタマイズされたBottomSheetDialog
 */
public class CustomBottomSheetDialog extends BottomSheetDialogFragment {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_positive) TextView tvPositive;
    @BindView(R.id.tv_negative) TextView tvNegative;

    /**
     * arguments key:"TITLE_STRING" / "POSITIVE_STRING" / "NEGATIVE_STRING" の文字列を表示する
     *
     * @param dialog 表示するDialog
     * @param style スタイル
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.dialog_custom_bottom_sheet, null);
        // The content must be in the dialog before ButterKnife.bind below looks up tv_title,
        // tv_positive and tv_negative there.
        dialog.setContentView(contentView);
        // コンテンツの親要素のカラーを透明にする
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));

        // ButterKnife Attach
        ButterKnife.bind(this, dialog);

        // Without arguments the views keep their layout text; a missing key gives null from
        // getString.
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("TITLE_STRING"));
            tvPositive.setText(getArguments().getString("POSITIVE_STRING"));
            tvNegative.setText(getArguments().getString("NEGATIVE_STRING"));
        }
    }

    /**
     * Both handlers only dismiss; no result is reported.
     */
    @OnClick(R.id.tv_positive) public void onClickPositiveButton() {
        // positive 操作
        dismiss();
    }

    @OnClick(R.id.tv_negative) public void onClickNegativeButton() {
        // Negative操作
        dismiss();
    }
}

/*
 * Runs a two-step account deletion screen: a hint panel, then a confirm panel reached via
 * consNext, where a checkbox must be ticked before the apply button does anything. Setup in
 * initWork starts billing, fills the texts and listeners, then asks the presenter for the user's
 * balances, which come back through showUserInfo. The apply button refuses while billing reports
 * an auto-renewing subscription; otherwise the presenter deletes the account and answers with
 * deleteAccountSuccess or deleteAccountFail. Back, from the system or the title bar, first returns
 * from the confirm panel to the hint panel and only then closes.
 */
package com.teltavik.manga.page.mine;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.bar.OnTitleBarListener;
import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.utils.SpUtils;
import com.teltavik.manga.base.utils.UIUtil;
import com.teltavik.manga.databinding.ActivityDeleteAccountBinding;
import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;
import com.teltavik.manga.page.mine.mvp.DeleteAccountContract;
import com.teltavik.manga.page.mine.mvp.DeleteAccountPresenter;
import com.teltavik.manga.page.welcome.WelcomeActivity;

public class DeleteAccountActivity extends BaseMvpActivity<DeleteAccountContract.Presenter> implements DeleteAccountContract.View {

    private static final String TAG = "DeleteAccountActivity";
    private ActivityDeleteAccountBinding binding;

    @Override
    protected void setLayout() {
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected DeleteAccountPresenter initPresenter() {
        return new DeleteAccountPresenter(this);
    }

    @Override
    protected void initWork() {
        super.initWork();
        // Billing is set up before any listener exists, so the apply button's auto-renewing check
        // has billing state to read.
        initGooglePlay();
        initView();
        initTitleListener();
        initListener();
        // Requested last, after the views and listeners are set, because the answer lands in
        // showUserInfo, which writes into tvDeleteAccountDetails1.
        mPresenter.getUserInfo();
    }

    private void initGooglePlay() {
        GooglePayManager.get().initGoogleBilling(this, null);
    }

    private void initView() {
        // Both texts are format strings that take the app name as their only argument.
        binding.tvDeleteAccountHint.setText(getString(R.string.delete_account_hint, getString(R.string.app_name)));
        binding.tvDeleteAccountDetails.setText(getString(R.string.delete_account_hint_details, getString(R.string.app_name)));
    }


    private void initListener() {
        binding.consNext.setOnClickListener(v -> {
            binding.consDeleteAccountHint.setVisibility(View.GONE);
            binding.consDeleteAccount.setVisibility(View.VISIBLE);
        });

        // The checkbox only swaps the apply button's background; the click handler below re-reads
        // isChecked itself, so a tap while unticked does nothing.
        binding.checkReadInAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.btnApplyForCancellation.setBackgroundResource(R.drawable.shape_pass_card_use);
            } else {
                binding.btnApplyForCancellation.setBackgroundResource(R.drawable.shape_preference_select);
            }
        });

        binding.btnApplyForCancellation.setOnClickListener(v -> {
            if (binding.checkReadInAgree.isChecked()) {
                // an active auto-renewing subscription blocks the deletion
                if (GooglePayManager.get().getHaveAutoRenewing()) {
                    UIUtil.showShortToast(R.string.delete_account_submitted_fail);
                    return;
                }
                // The outcome is reported back through deleteAccountSuccess or deleteAccountFail.
                mPresenter.deleteAccount();
            }
        });
    }

    private void initTitleListener() {
        binding.tvTitle.setTitleColor(ContextCompat.getColor(DeleteAccountActivity.this, R.color.white));
        binding.tvTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Sends the title bar's back arrow through the same two-step back logic instead of
                // finishing directly.
                onBackPressed();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (binding.consDeleteAccount.getVisibility() == View.VISIBLE) {
            binding.consDeleteAccountHint.setVisibility(View.VISIBLE);
            binding.consDeleteAccount.setVisibility(View.GONE);
            // Unticking also fires the checked-change listener, which restores the unchecked
            // background, so re-entering the confirm panel starts unagreed.
            binding.checkReadInAgree.setChecked(false);
        } else {
            finish();
        }
    }

    @Override
    public void showUserInfo(AccountCancellationInfo accountCancellationInfo) {
        String coin = String.valueOf(accountCancellationInfo.getCoin());
        String bonus = String.valueOf(accountCancellationInfo.getBonus());
        String freePassCount = String.valueOf(accountCancellationInfo.getFreePassCount());
        SpannableString details = new SpannableString(getString(R.string.delete_account_details_1, coin, bonus, freePassCount));
        // Span offsets are fixed numbers plus the lengths of the earlier number strings, so they
        // depend on the wording of delete_account_details_1. Example with coin "120", bonus "30",
        // freePassCount "2": the spans cover [5,8), [16,19) and [29,30).
        details.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color, null)), 5, 5 + coin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        details.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color, null)), 13 + coin.length(), 14 + coin.length() + bonus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        details.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color, null)), 24 + coin.length() + bonus.length(), 24 + coin.length() + bonus.length() + freePassCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDeleteAccountDetails1.setText(details);
    }

    @Override
    public void deleteAccountSuccess() {
        UIUtil.showShortToast(R.string.delete_account_submitted_successfully);
        // The stored account is cleared before the activity stack is finished and WelcomeActivity
        // starts, so the new screen finds no saved account.
        SpUtils.clearAccountBean();
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(WelcomeActivity.class);
    }

    @Override
    public void deleteAccountFail() {
        UIUtil.showShortToast(R.string.delete_account_submitted_fail);
    }
}

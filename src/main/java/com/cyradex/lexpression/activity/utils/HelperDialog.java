package com.cyradex.lexpression.activity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.Toast;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.interfaces.IViewModel;

/**
 * Dialogs and toasts shown over the current Activity.
 */
public class HelperDialog {

    /** HTML font sizes offered by the text size dialog: 1 to 7, 3 when none was chosen. */
    static final int MAX_TEXT_SIZE = 7;
    static final int DEFAULT_TEXT_SIZE = 3;

    private static HelperDialog instance;

    public static synchronized HelperDialog manager() {
        if (instance == null) {
            instance = new HelperDialog();
        }
        return instance;
    }

    /**
     * The buttons of a message box. UpdateExit: Update opens the app's store page and Exit,
     * both close the activity; Exit: Exit closes the activity; Ok: OK closes the box.
     */
    public enum KindMessageBox {
        UpdateExit,
        Exit,
        Ok
    }

    public void messageBoxDialog(String title, String message) {
        messageBoxDialog(title, message, KindMessageBox.Ok);
    }

    public void messageBoxDialog(String title, String message, KindMessageBox kind) {
        final Activity activity = Helpers.manager().getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message);
        switch (kind) {
            case UpdateExit:
                // Not cancelable: the buttons are the only way out.
                builder.setCancelable(false)
                        .setPositiveButton(R.string.dialog_update, (dialog, which) -> {
                            HelperNavigation.manager().startIntent(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                            activity.finish();
                        })
                        .setNegativeButton(R.string.dialog_exit, (dialog, which) -> activity.finish());
                break;
            case Exit:
                builder.setCancelable(false)
                        .setPositiveButton(R.string.dialog_exit, (dialog, which) -> activity.finish());
                break;
            default:
                builder.setPositiveButton(R.string.dialog_ok, null);
                break;
        }
        builder.show();
    }

    /**
     * Asks whether to leave: Yes closes the activity, No closes the box.
     */
    public void messageBoxDialogExitYesNo() {
        final Activity activity = Helpers.manager().getContext();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.dialog_exit_question)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.dialog_no, null)
                .show();
    }

    /**
     * A seek bar over the text sizes; each move saves the size as text under
     * ParamsTag.getSeekProg() and hands it to viewModel.setSizeText.
     */
    public void seekBarDialog(final IViewModel viewModel) {
        Activity activity = Helpers.manager().getContext();
        String saved = Helpers.manager().getParam(ParamsTag.manager().getSeekProg());
        SeekBar seekBar = new SeekBar(activity);
        seekBar.setMax(MAX_TEXT_SIZE - 1);
        seekBar.setProgress((saved.isEmpty() ? DEFAULT_TEXT_SIZE : Integer.parseInt(saved)) - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String size = String.valueOf(progress + 1);
                Helpers.manager().saveParam(ParamsTag.manager().getSeekProg(), size);
                viewModel.setSizeText(size);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        new AlertDialog.Builder(activity)
                .setTitle(R.string.popup_resize)
                .setView(seekBar)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }

    public void toastMessage(String message) {
        Toast.makeText(Helpers.manager().getContext(), message, Toast.LENGTH_LONG).show();
    }
}

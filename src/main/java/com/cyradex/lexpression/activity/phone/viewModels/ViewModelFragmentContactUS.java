package com.cyradex.lexpression.activity.phone.viewModels;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.HelperNavigation;

/**
 * View model of the contact form (fragment_contact_us). The phone passes a BaseActivity and the
 * tablet, through ViewModelTabFragmentContactUS, a BaseTabActivity.
 */
public class ViewModelFragmentContactUS {

    private final AppCompatActivity activity;
    private final View root;
    private final String message;
    private final String subject;

    /**
     * messages[0] prefills the message and messages[1] the subject. The menu passes none, and
     * ReportActivty passes the error text, which may be null, then "Bug".
     */
    public ViewModelFragmentContactUS(AppCompatActivity activity, View root, String[] messages) {
        this.activity = activity;
        this.root = root;
        message = messages.length > 0 ? messages[0] : null;
        subject = messages.length > 1 ? messages[1] : null;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Send button. Every field is required: an empty one only shows a toast. The filled form goes
     * to the user's mail app, addressed to the paper.
     */
    public void onSend(View view) {
        String name = fieldText(R.id.etName);
        String email = fieldText(R.id.etEmail);
        String subject = fieldText(R.id.etSubject);
        String message = fieldText(R.id.etMessage);
        if (name.isEmpty() || email.isEmpty() || subject.isEmpty() || message.isEmpty()) {
            HelperDialog.manager().toastMessage(activity.getString(R.string.contact_required));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.contact_address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n\n" + name + " <" + email + ">");
        HelperNavigation.manager().startIntent(intent);
    }

    private String fieldText(int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }
}

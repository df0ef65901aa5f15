/*
 * Binds the contact-us layout to a ViewModelFragmentContactUS: each pass copies the view model's
 * subject and message into the two fields and sets the send button to call its onSend.
 * setViewModel and invalidateAll set a dirty bit and schedule a pass, and executeBindings reads
 * and clears the bits under the lock. The view model is not observed, so only a new setViewModel
 * or invalidateAll refreshes the fields.
 */
package com.cyradex.lexpression.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentContactUS;

/**
 * Binds fragment_contact_us to a ViewModelFragmentContactUS: the subject and message are
 * prefilled from it and the send button calls its onSend. Bit 0x1 means the view model was
 * replaced, 0x2 means rebind everything.
 */
public class ContactUsFragmentBinder extends ViewDataBinding {

    // views
    private final EditText etSubject;
    private final EditText etMessage;
    private final Button btnSend;
    // variables
    private ViewModelFragmentContactUS mViewModel;
    /**
     * Starts at -1 and is then set to 0x2 by the constructor's invalidateAll, so the first pass
     * always writes the views.
     */
    private long mDirtyFlags = -1L;

    protected ContactUsFragmentBinder(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots: the view model is stored but no change notices are listened for.
        super(bindingComponent, root, 0);
        // Four tagged views: the root (0), subject (1), message (2) and send button (3).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.etSubject = (EditText) bindings[1];
        this.etSubject.setTag(null);
        this.etMessage = (EditText) bindings[2];
        this.etMessage.setTag(null);
        this.btnSend = (Button) bindings[3];
        this.btnSend.setTag(null);
        setRootTag(root);
        // The first pass runs before a view model exists, so the fields get null text and the
        // button no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x2 covers a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9, the view model, belongs to this layout.
        if (variableId == 9) {
            setViewModel((ViewModelFragmentContactUS) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ViewModelFragmentContactUS ViewModel) {
        // No registration is made, since this binding has no observed slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ViewModelFragmentContactUS getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so a setViewModel during the pass sets a
            // bit for a new pass.
            mDirtyFlags = 0;
        }
        ViewModelFragmentContactUS viewModel = mViewModel;
        // These stay null when the view model is null, so binding with no view model empties both
        // fields and removes the send listener.
        String viewModelSubject = null;
        String viewModelMessage = null;
        View.OnClickListener viewModelOnSend = null;

        // 0x3 covers both bits: a replaced view model (0x1) and rebind-everything (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSubject = viewModel.getSubject();
                viewModelMessage = viewModel.getMessage();
                // A method reference on the current view model, so a replaced view model gets its
                // own listener on the next pass.
                viewModelOnSend = viewModel::onSend;
            }
            // The fields are written on each pass, so whatever the user typed is replaced by the
            // view model's subject and message.
            this.etSubject.setText(viewModelSubject);
            this.etMessage.setText(viewModelMessage);
            this.btnSend.setOnClickListener(viewModelOnSend);
        }
    }

    public static ContactUsFragmentBinder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContactUsFragmentBinder) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContactUsFragmentBinder bind(View view, DataBindingComponent bindingComponent) {
        // Only the phone contact-us tag is accepted; any other root throws.
        if (!"layout/fragment_contact_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactUsFragmentBinder(bindingComponent, view);
    }
}

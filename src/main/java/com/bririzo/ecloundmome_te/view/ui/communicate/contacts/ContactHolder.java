/*
 * Binds one contact row of the RecyclerView list. The call and message buttons record the contact
 * in the local database and then start the call permission flow or an SMS composer. Tapping the
 * row itself hands the contact back as the activity result and closes the activity, but only when
 * the host is a ListActivity.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.databinding.ItemContactsBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class ContactHolder extends BaseHolder<Contact> {
    ItemContactsBinding mBinding;
    public ContactHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final Contact mContact, int position) {
        mBinding.setContact(mContact);
        mBinding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.mDataBaseDao.add(mContact);
                // The call is not placed here: RequestPermissionActivity receives the ACTION_CALL
                // intent and the CALL_PHONE permission name as extras.
                Intent mIntent = new Intent(itemView.getContext(), RequestPermissionActivity.class);
                Intent mIntent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mContact.getPhone()));
                mIntent.putExtra("intent", mIntent1);
                mIntent.putExtra("permission", Manifest.permission.CALL_PHONE);
                itemView.getContext().startActivity(mIntent);
            }
        });
        mBinding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.mDataBaseDao.add(mContact);
                // SMSTO opens a composer addressed to the contact's phone, with a one-space body.
                Intent mIntent = new Intent(Intent.ACTION_SENDTO);
                mIntent.setData(Uri.parse("smsto:" + mContact.getPhone()));
                mIntent.putExtra("sms_body", " ");
                itemView.getContext().startActivity(mIntent);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other host, such as ContactsActivity, a row tap does nothing.
                if (itemView.getContext() instanceof ListActivity) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("contact", mContact);
                    ((Activity)itemView.getContext()).setResult(Activity.RESULT_OK, mIntent);
                    ((Activity)itemView.getContext()).finish();
                }
            }
        });
    }
}

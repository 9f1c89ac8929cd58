/*
 * Binds a Student to a row of the student list and wires three actions. Tapping the row opens
 * StudentDetailActivity with the student under the "student" extra. The call button sends a dial
 * intent through RequestPermissionActivity together with the CALL_PHONE permission. The chat
 * button opens an SMS composer addressed to the student's phone. All listeners are reset on each
 * bind, so a recycled row always acts on the student now shown.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentList;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.StudentDetailActivity;

public class ListStudentHolder extends BaseHolder<Student> {

    ItemListStudentBinding mBinding ;
    public ListStudentHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView) ;
    }

    @Override
    public void bind(Student mStudent, int position) {
        mBinding.setStudent(mStudent);
        // The row's own context is used to start the detail screen.
        Context mActivity = itemView.getContext();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity, StudentDetailActivity.class);
                mIntent.putExtra("student",mStudent);
                mActivity.startActivity(mIntent);
            }
        });

        mBinding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call intent is not started here. It is packed as the "intent" extra, next to
                // the "permission" extra, into an intent for RequestPermissionActivity.
                Intent mIntent = new Intent(itemView.getContext(), RequestPermissionActivity.class) ;
                Intent mCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +mStudent.getPhone()));
                mIntent.putExtra("intent" ,mCallIntent) ;
                mIntent.putExtra("permission" ,Manifest.permission.CALL_PHONE) ;
                itemView.getContext().startActivity(mIntent);
            }
        });

        mBinding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(Intent.ACTION_SENDTO);
                mIntent.setData(Uri.parse("smsto:"+mStudent.getPhone()));
                // The message body is pre-filled with a single space.
                mIntent.putExtra("sms_body", " ");
                itemView.getContext().startActivity(mIntent);
            }
        });
    }
}

/*
 * Acts as a screen with no layout of its own. It reads a target Intent and one permission name
 * from its extras. It starts the Intent at once when the permission is held; otherwise it asks the
 * user and starts the Intent only on a grant, finishing in every branch.
 */
package com.bririzo.ecloundmome_te.view.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

/**
 * 无界面：检查extra "permission"，已授予或用户同意后启动extra "intent"，随后结束自己
 */
public class RequestPermissionActivity extends BaseActivity {

    /**
     * Kept from onCreate for the permission callback.
     */
    Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent().getParcelableExtra("intent");
        String permission = getIntent().getStringExtra("permission");
        // Missing extras end the screen without doing anything.
        if (mIntent == null || permission == null) {
            finish();
        } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            startActivity(mIntent);
            finish();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(mIntent);
        } else {
            showToast("没有获得所需权限");
        }
        finish();
    }
}

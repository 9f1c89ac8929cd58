package com.bririzo.ecloundmome_te.control.service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.control.utils.FileUtils;
import com.bririzo.ecloundmome_te.model.app.Version;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.Screens;
import com.bririzo.ecloundmome_te.view.ui.userinfo.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestCase {

    /**
     * Personal centre → "检查更新": a newer version is offered, "立即更新" starts the download service, which
     * downloads the package, finds its md5 right and hands Constants.APK_PATH to APKUtils.install (whose
     * signature check refuses the stand-in package).
     */
    @Test
    public void manualCheckOffersNewerVersionAndDownloadsIt() {
        server.store().setVersionNum(2);
        check(openSetting());
        Version version = downloadRequests().get(0);
        assertEquals(2, version.getVersionNum());

        new File(Constants.APK_PATH).delete();
        assertEquals("下载, 文件签名不一致", run(version));
        assertEquals(version.getFileMd5(), FileUtils.getFileMD5(Constants.APK_PATH));
        // already there with the right md5: straight to the installer, no second download
        assertEquals("文件签名不一致", run(version));
    }

    /** The check at start goes to the download service only when the server's version is newer. */
    @Test
    public void startCheckDownloadsOnlyNewerVersion() {
        start(LauncherActivity.class);
        waitFor(() -> server.store().calls("AppVersionUpdateService").size() == 1);
        server.store().setVersionNum(2);
        start(LauncherActivity.class);
        final List<Version> offered = new ArrayList<>();
        waitFor(() -> offered.addAll(downloadRequests()));
        assertEquals(1, offered.size());
        assertEquals(2, offered.get(0).getVersionNum());
    }

    /** No offer for a version that is not newer; a package whose md5 differs is not installed. */
    @Test
    public void refusesSameVersionAndWrongMd5() {
        SettingActivity setting = openSetting();
        check(setting);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(downloadRequests().isEmpty());

        server.store().setVersionNum(2);
        check(setting);
        Version version = downloadRequests().get(0);
        version.setFileMd5("0123456789abcdef0123456789abcdef");
        assertEquals("下载, 文件MD5验签失败", run(version));
    }

    private SettingActivity openSetting() {
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        home.goSetting(null);
        return start(SettingActivity.class, waitForStart(home));
    }

    /** Taps "检查更新", waits for the check to end and accepts an offered update. */
    private void check(SettingActivity setting) {
        final int calls = server.store().calls("AppVersionUpdateService").size();
        Screens.tap((RecyclerView) setting.findViewById(R.id.recyclerView), 3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(calls + 1, server.store().calls("AppVersionUpdateService").size());
        Dialog offer = ShadowDialog.getLatestDialog();
        if (!(offer instanceof ProgressDialog)) {
            assertTrue(offer.isShowing());
            ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The Versions of the DownLoadAPKService starts since the last call (the launcher's start without one left out). */
    private static List<Version> downloadRequests() {
        List<Version> out = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertEquals(DownLoadAPKService.class.getName(), next.getComponent().getClassName());
            if (next.hasExtra("version")) out.add((Version) next.getSerializableExtra("version"));
        }
        return out;
    }

    /** Runs the download service for this version; the last toast, after "下载, " when it downloaded. */
    private static String run(Version version) {
        ShadowToast.reset();
        DownLoadAPKService service = Robolectric.buildService(DownLoadAPKService.class).create().get();
        service.onHandleIntent(new Intent().putExtra("version", version));
        shadowOf(Looper.getMainLooper()).idle();
        return (ShadowToast.showedToast("开始下载文件") ? "下载, " : "") + ShadowToast.getTextOfLatestToast();
    }
}

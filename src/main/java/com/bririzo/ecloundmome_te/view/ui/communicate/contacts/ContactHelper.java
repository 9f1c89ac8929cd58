/*
 * Connects contact requests to the hosting activity. Network results and local database lookups
 * are both reported through the activity's flush, with status 1 for success, -1 for failure and 0
 * while loading. The recent list is read from the local database on a worker thread, and a network
 * fetch runs instead when that read yields nothing. Successful full-list results are also stored
 * in the database.
 */
package com.bririzo.ecloundmome_te.view.ui.communicate.contacts;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.util.List;

public class ContactHelper extends BaseHelper {
    BaseFragmentActivity mActivity;
    public ContactHelper(BaseFragmentActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    public void onSucceed(String key, Object object) {
        mActivity.flush(key, 1, object);
        // startsWith is used because ContactsActivity reads the text after the service name as a
        // tab index.
        if (key.startsWith("TeacherListService"))
            MyApplication.mDataBaseDao.insertContact((List<Contact>) object);
    }

    @Override
    public void onFailed(String key, String text) {
        mActivity.flush(key, -1, text);
    }

    @Override
    public void onLoading(String key, Object object) {
        mActivity.flush(key, 0, object);
    }

    public void requestContactList(int mType) {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        // Type 0 asks for 6 contacts and any other type asks for 1000, both from page 1.
        mParams.put("limit", mType == 0?6:1000);
        // The type, as a string, is passed as the request tag.
        request("TeacherListService", mParams, "" + mType, 1, Contact.class, null);
    }

    public void requestContactListByPosition(int mType) {
        RequestParams mParams = new RequestParams();
        mParams.put("type", mType);
        request("GetTeacherByTypeService", mParams, "" + mType, 1, ContactGroup.class, null);
    }

    public void selectContact(List<Contact> mList) {
        startThread("selectContact", mList);
    }

    @Override
    protected Object[] run(String service, Object... args) {
        if ("selectContact".equals(service)) {
            List<Contact> mList = (List<Contact>) args[0];
            // Fills mList in place with at most 6 contacts ordered by times descending; the same
            // list object goes on to uiThread.
            MyApplication.mDataBaseDao.selectContacts(mList, " order by times desc limit 6 offset 0");
            return new Object[]{mList};
        }
        return null;
    }

    @Override
    protected void uiThread(String service, Object... args) {
        if ("selectContact".equals(service)) {
            List<Contact> mList = (List<Contact>) args[0];
            // With nothing stored locally, the list is fetched from the network, and its result
            // arrives through onSucceed.
            if (StringUtils.isEmpty(mList))
                requestContactList(0);
            else
                mActivity.flush(service, 1, mList);
        }
    }
}

// Stand-in for the push client's alias/tag result callback (cn.jpush.android.api.TagAliasCallback),
// which the registry does not serve. Nothing reaches a network.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means success */
    void gotResult(int responseCode, String alias, Set<String> tags);
}

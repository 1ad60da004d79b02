/*
 * Hosts RuleDetailFragment for one rule, passed as a parcelable RuleModel with an isNew flag.
 * onCreate reads the same rule extra back to pick the screen title.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.common.room.db.entity.RuleModel;
import cz.o2.smartbox.fragment.settings.RuleDetailFragment;

public class RuleDetailActivity extends BaseFragmentActivity {

    /**
     * onCreate reads the rule with getParcelableExtra and checks it for null, so a null rule here
     * is tolerated there.
     */
    public static Intent createIntent(Context context, RuleModel rule, boolean isNew) {
        Intent i = new Intent(context, RuleDetailActivity.class);
        i.putExtra("rule_entity_arg", rule);
        i.putExtra("rule_new_arg", isNew);
        return i;
    }

    @Override
    public String getScreenName() {
        return "RuleDetailActivity";
    }

    @Override
    public Fragment createFragment() {
        return RuleDetailFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RuleModel entity = getIntent().getParcelableExtra("rule_entity_arg");
        // The title falls back from the custom name to the default name. If both are empty, or no
        // rule was passed, the title already set is kept. Example: a name of "" and a default name
        // of "Night" gives the title "Night".
        if(entity != null){
            if(!TextUtils.isEmpty(entity.getName())){
                setTitle(entity.getName());
            }else if(!TextUtils.isEmpty(entity.getDefaultName())){
                setTitle(entity.getDefaultName());
            }
        }
    }
}

/*
 * Base activity that sets the layout given by a subclass and, if the subclass's toolbar id finds a
 * Toolbar, installs it as the support action bar.
 */
package com.zalmevex.agilelab.eactivation.other.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolBarBaseActivity extends BaseAuthCheckActivity {

    private Toolbar toolbar ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar=(Toolbar)findViewById(getToolbarId());
        // When the layout has no such view, the action bar setup is skipped.
        if(toolbar!=null){
        setSupportActionBar(toolbar);
        }
    }

    public abstract int getLayoutId();
    public abstract int getToolbarId();

}

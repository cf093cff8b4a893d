/*
 * Keeps NewManActivity's layout and title handling and swaps in the plan article.
 */
package com.android.xiaojieyx.app.SecondActivity;

import com.d390015ns.dainisuan.R;

public class PlanActivity extends NewManActivity {

    @Override
    protected int getArticle() {
        return R.string.article_plan;
    }
}

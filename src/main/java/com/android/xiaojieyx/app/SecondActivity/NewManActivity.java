package com.android.xiaojieyx.app.SecondActivity;

import android.os.Bundle;
import android.widget.TextView;

import com.android.xiaojieyx.BaseActivity;
import com.d390015ns.dainisuan.R;

/**
 * Article screen: the title from extra "title" over this screen's own article; "webUrl" is not
 * loaded.
 */
public class NewManActivity extends BaseActivity {

    /**
     * Subclasses override this to show another article string in the same layout.
     */
    protected int getArticle() {
        return R.string.article_new_man;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the title extra is missing, the title text is left empty.
        setContentView(R.layout.activity_article);
        ((TextView) findViewById(R.id.activity_tv_titile)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_article)).setText(getArticle());
    }
}

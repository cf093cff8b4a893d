/*
 * Lays out an EditText above a submit Button in a vertical LinearLayout built in code. The button
 * checks the text and, when there is some, starts a mail intent and closes the screen.
 */
package com.android.xiaojieyx.app.SecondActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.xiaojieyx.BaseActivity;
import com.d390015ns.dainisuan.R;

/**
 * Feedback: the text typed is sent through the mail app to the feedback address.
 */
public class FankuiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText feedbackText = new EditText(this);
        feedbackText.setHint("请输入您的意见或建议");
        Button submitButton = new Button(this);
        submitButton.setText("提交");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(feedbackText);
        layout.addView(submitButton);
        setContentView(layout);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty, so it is refused with
                // a toast and nothing starts.
                String text = feedbackText.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(FankuiActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme. The
                // address comes from the feedback_mail string resource, and the trimmed text goes
                // in EXTRA_TEXT.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_mail)));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
                // The screen closes as soon as the intent is started, whether or not the mail is
                // then sent.
                finish();
            }
        });
    }
}

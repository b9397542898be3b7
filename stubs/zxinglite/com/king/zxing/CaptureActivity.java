// Stand-in for ZXingLite (com.king.zxing), not served: a camera-free scanner screen. The code is typed into a field;
// "确定" finishes with RESULT_OK and the text as the "SCAN_RESULT" extra, as the real scanner returns a scanned code.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText codeEdit = new EditText(this);
        codeEdit.setHint("扫码结果");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field still finishes with RESULT_OK and an empty SCAN_RESULT extra,
                // which a real scan of a code would not return.
                Intent data = new Intent();
                data.putExtra("SCAN_RESULT", codeEdit.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(codeEdit);
        layout.addView(confirm);
        setContentView(layout);
    }
}

/*
 * Shows agreement text in a dialog sized to 80% of the screen and records whether the user
 * accepted it. setData wires the buttons and then starts getTextData. getTextData reads the raw
 * disclaimer resource off the main thread while a progress bar is visible, then puts the text in
 * place. The two answer buttons store "n" or "y" under isLookDone; the close icon and the empty
 * onClick store nothing.
 */
package com.brivotra.fortunetellingb.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Dialog_XuZhi extends Dialog_Base {


    private TextView dialogXuZhiContent;
    private TextView dialogXuZhiN;
    private TextView dialogXuZhiY;
    private ImageView dialogXuZhiCancle;
    private ProgressBar dialogXuZhiProgressBar;
    private Context mContext;

    public Dialog_XuZhi(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_xuzhi;
    }

    @Override
    protected void setData() {
        dialogXuZhiCancle = findViewById(R.id.dialogXuZhi_Cancle);
        dialogXuZhiN = findViewById(R.id.dialogXuZhi_N);
        dialogXuZhiY = findViewById(R.id.dialogXuZhi_Y);
        dialogXuZhiCancle.setOnClickListener((View v)->{
                dismiss();
        });
        dialogXuZhiN.setOnClickListener((View v)->{
                dismiss();
                // Dismisses before saving. The other button writes "y" to the same key, and
                // closing with the icon leaves any earlier value as it was.
                UtilsSharedPreferences.setParam(mContext, "isLookDone", "n");
        });
        dialogXuZhiY.setOnClickListener((View v)->{
                dismiss();
                UtilsSharedPreferences.setParam(mContext, "isLookDone", "y");
        });
        dialogXuZhiContent = findViewById(R.id.dialogXuZhi_Content);
        dialogXuZhiProgressBar = findViewById(R.id.dialogXuZhi_ProgressBar);
        // Called last because the task's callbacks use the progress bar and content views found
        // just above.
        getTextData();
    }

    @Override
    public void showDialog(Dialog_Base myDialog) {
        // Outside taps do not close this dialog.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();

        ////设置dialog宽高为屏幕百分比////
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = myDialog.getWindow().getAttributes();
        // Applied after show. For example, a 1080×1920 display gives 864×1536, and the int cast
        // drops any fraction. The lookup above needs mContext to be an Activity.
        layoutParams.height = (int) (display.getHeight() * 0.8);
        layoutParams.width = (int) (display.getWidth() * 0.8);
        myDialog.getWindow().setAttributes(layoutParams);

    }

    @SuppressLint("StaticFieldLeak")
    private void getTextData() {

        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialogXuZhiProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected String doInBackground(Void... params) {
                // Reads line by line and adds a newline after each, so the result ends with one.
                // On an IOException, the text read so far is still returned.
                InputStream inputStream = mContext.getResources().openRawResource(R.raw.disclaimer);
                StringBuffer sb = new StringBuffer();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return sb.toString();
            }


            @Override
            protected void onPostExecute(String res) {
                super.onPostExecute(res);
                // Runs on the main thread after the read finishes, hiding the progress bar and
                // showing the text.
                dialogXuZhiProgressBar.setVisibility(View.GONE);
                dialogXuZhiContent.setText(res);
            }
        }.execute(null, null, null);
    }

    @Override
    public void onClick(View v) {

    }
}

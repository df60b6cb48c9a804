/*
 * Collects user feedback from four toggleable option labels plus free text and posts it as one
 * string to the feedback endpoint. Each label's click handler flips its own boolean field and
 * swaps the label background. The submit button and submitFeedback later read those four fields to
 * decide what is sent. Submitting needs at least one selected option and at least six characters
 * of text, and a response code of 200 closes the screen.
 */
package com.zy.gaode.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zy.gaode.R;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.BaseaBean;
import com.zy.gaode.databinding.ActivityFkBinding;

import app.common.HttpClientManager;

public class FkActivity extends BasicBaseActivity<ActivityFkBinding> {

    /**
     * Selection flags for the four option labels. Each is changed only by its own label's click
     * handler and read at submit time to pick which label texts go into the content.
     */
    private boolean option1Selected = false;
    private boolean option2Selected = false;
    private boolean option3Selected = false;
    private boolean option4Selected = false;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        binding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Toggles option 1. Selecting highlights the label and hides tvW, the hint that submit
        // shows when nothing is chosen. Deselecting restores the plain background but leaves tvW
        // as it is.
        binding.tvFk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!option1Selected){
                    option1Selected=true;
                    binding.tvFk1.setBackgroundResource(R.drawable.bg_1c7bf2_c22);
                    binding.tvW.setVisibility(View.GONE);

                }else {
                    option1Selected=false;
                    binding.tvFk1.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22);
                }
            }
        });

        // Options 2 to 4 repeat option 1's toggle, each with its own flag and label.
        binding.tvFk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!option2Selected){
                    option2Selected=true;
                    binding.tvFk2.setBackgroundResource(R.drawable.bg_1c7bf2_c22);
                    binding.tvW.setVisibility(View.GONE);


                }else {
                    option2Selected=false;
                    binding.tvFk2.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22);
                }
            }
        });

        binding.tvFk3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!option3Selected){
                    option3Selected=true;
                    binding.tvFk3.setBackgroundResource(R.drawable.bg_1c7bf2_c22);
                    binding.tvW.setVisibility(View.GONE);

                }else {
                    option3Selected=false;
                    binding.tvFk3.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22);
                }
            }
        });

        binding.tvFk4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!option4Selected){
                    option4Selected=true;
                    binding.tvFk4.setBackgroundResource(R.drawable.bg_1c7bf2_c22);
                    binding.tvW.setVisibility(View.GONE);

                }else {
                    option4Selected=false;
                    binding.tvFk4.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22);
                }
            }
        });


        // Checks run in order. If no option is selected, tvW is shown and nothing else happens.
        // Otherwise text shorter than six characters gives a toast, and only when both checks pass
        // is the feedback sent. For example, option 2 selected with the text "abc" (3 characters)
        // gives the toast and sends no request.
        binding.tvBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!option1Selected&&!option2Selected&&!option3Selected&&!option4Selected){
                    binding.tvW.setVisibility(View.VISIBLE);
                }else {
                    if (binding.et1.getText().length()<6){
                        Toast.makeText(FkActivity.this, "请输入至少6个字符", Toast.LENGTH_SHORT).show();
                    }else {
                        submitFeedback();
                    }
                }
            }
        });
    }



    /**
     * Builds the content from the selected labels' texts in order 1 to 4 with no separator, then a
     * newline and the typed text. For example, options 1 and 3 labelled "A" and "C" with the text
     * "slow maps" give "AC\nslow maps". This string is put under the "content" key of a fastjson
     * JSONObject and posted to the feedback endpoint.
     */
    private void submitFeedback() {
        StringBuffer stringBuffer = new StringBuffer();
        if (option1Selected) {
            stringBuffer.append(binding.tvFk1.getText().toString());
        }
        if (option2Selected) {
            stringBuffer.append(binding.tvFk2.getText().toString());
        }
        if (option3Selected) {
            stringBuffer.append(binding.tvFk3.getText().toString());
        }
        if (option4Selected) {
            stringBuffer.append(binding.tvFk4.getText().toString());
        }
        stringBuffer.append("\n").append(binding.et1.getText().toString());
    
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", stringBuffer.toString());
        HttpClientManager.getInstance().postJsonObject("api/bus/addFeedback", jsonObject, new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // The body is parsed with Gson into BaseaBean. Only code 200 shows the success
                // toast and closes the screen; any other code leaves the screen open with the
                // input unchanged.
                BaseaBean baseaBean = new Gson().fromJson(data, BaseaBean.class);
                if (baseaBean.getCode()==200){
                    Toast.makeText(FkActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

private void sendEmail() {
    try {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"recipient@example.com"});
        StringBuffer stringBuffer = new StringBuffer();
        if (option1Selected){
            stringBuffer.append(binding.tvFk1.getText().toString());

        }
        if (option2Selected){
            stringBuffer.append(binding.tvFk2.getText().toString());

        }
        if (option3Selected){
            stringBuffer.append(binding.tvFk3.getText().toString());

        }
        if (option4Selected){
            stringBuffer.append(binding.tvFk4.getText().toString());

        }
        intent.putExtra(Intent.EXTRA_SUBJECT, stringBuffer.toString());
        intent.putExtra(Intent.EXTRA_TEXT, binding.et1.getText().toString());
        startActivity(Intent.createChooser(intent, ""));
    } catch (Exception e) {
        e.printStackTrace();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, ""));
    }
}
}

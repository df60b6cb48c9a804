/*
 * Shows the details of a JDbean.DataBean that arrives as the serializable "bean" extra, with its
 * name as the title and its content rendered from HTML. A ClickGuard-gated tap asks for fine and
 * coarse location under request code 1000. If either permission is granted, the callback opens
 * SearchResultActivity1 with a LatLonPoint built from the bean's location and the name as "title".
 * Otherwise it shows a toast. The bean field is what ties initView to the permission callback.
 */
package com.zy.gaode.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.amap.api.services.core.LatLonPoint;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.JDbean;
import com.zy.gaode.databinding.ActivityJdDeatilBinding;

import app.common.ClickGuard;

public class JdDeatilInfoActivity  extends BasicBaseActivity<ActivityJdDeatilBinding> {
    /**
     * Set once in initView, then read again in onRequestPermissionsResult to build the destination
     * point and title.
     */
    public JDbean.DataBean bean;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The caller must supply this extra as a JDbean.DataBean, because every later step reads
        // bean directly.
        bean = (JDbean.DataBean) getIntent().getSerializableExtra("bean");
        if(!TextUtils.isEmpty(bean.getName())){
            binding.tvTitle.setText(bean.getName());
        }
        if(!TextUtils.isEmpty(bean.getContent())){
            // Html.fromHtml turns the markup in content into styled text. Empty or null content
            // leaves the view's text untouched.
            binding.tvContent.setText(Html.fromHtml(bean.getContent()));
        }
        binding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.ivG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isClickAllowed()) //点击保护
                    requestLocationPermission();
            }
        });

    }


    /** 发起定位权限请求 */
    public final void requestLocationPermission() {
        // The request code 1000 has to match the check in onRequestPermissionsResult, or the
        // result is ignored.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, 1000);
    }

    /** 系统对话框回调：不同授权状态会走到这里 */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // Fine or coarse location is enough; with neither the toast shows.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)){
              // 已授权，可启动定位等操作
                Intent intent = new Intent(this, SearchResultActivity1.class);
                // Latitude and longitude are stored as strings. Text that is not a number makes
                // Double.parseDouble throw, and the next screen does not open.
                intent.putExtra("bean", new LatLonPoint(Double.parseDouble(bean.getLocation().getLat()), Double.parseDouble(bean.getLocation().getLon())));
                intent.putExtra("title", bean.getName());
                startActivity(intent);
            } else {
                Toast.makeText(this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


}

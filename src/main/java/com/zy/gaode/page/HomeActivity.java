/*
 * Main screen that hosts four fragments in a ViewPager, switched by a custom bottom tab bar, and
 * also sets up ads and privacy consent. initView builds the tab view lists and fragments, then
 * asks AdManager whether the policy dialog is needed. initData wires each tab to selectTab, which
 * keeps the pager page, label colors and icons in step and loads a rotating ad when the tab
 * changes. A city picked under request 300 and location-permission results for request 1000 are
 * passed to the fragments that accept them. The isActive flag, set in initView and cleared in
 * onStop, decides whether a new intent loads a chained ad.
 */
package com.zy.gaode.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.zy.gaode.R;
import com.zy.gaode.adapter.FragAdapter;
import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.bean.CityBean;
import com.zy.gaode.databinding.ActivityHomeBinding;
import com.zy.gaode.fragment.HomeFragment;
import com.zy.gaode.fragment.JDFragment;
import com.zy.gaode.fragment.MyFragment;
import com.zy.gaode.fragment.ZdFragment;

import dialog.PolicyDialogListener;
import dialog.PrivacyCheckCallback;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

public class HomeActivity extends BasicBaseActivity<ActivityHomeBinding> {

    /**
     * Parallel lists indexed by tab position 0 to 3. selectTab relies on tabTexts and tabIcons
     * having the same order as fragments and the pager pages.
     */
    private List<TextView> tabTexts;
    private List<ImageView> tabIcons;
    private List<Fragment> fragments;

    /**
     * True from initView until onStop. onNewIntent loads the chained "home_page" ad only while
     * this is false, that is, when an intent arrives after the activity has been stopped.
     */
    private boolean isActive = false;

    public AMap aMap = null;

    /**
     * Starts at 0, matching the pager's first page, so tapping tab 0 first loads no ad.
     */
    private int currentTab = 0;

    @Override
    public void initView() {
        // This AdManager comes from the ads package. onNewIntent and selectTab call
        // app.ads.AdManager, a different class reached by its full name.
        AdManager.init();

        tabTexts = new ArrayList<>();
        tabIcons = new ArrayList<>();

        tabTexts.add(binding.tvTab1);
        tabTexts.add(binding.tvTab2);
        tabTexts.add(binding.tvTab3);
        tabTexts.add(binding.tvTab4);

        tabIcons.add(binding.ivTab1);
        tabIcons.add(binding.ivTab2);
        tabIcons.add(binding.ivTab3);
        tabIcons.add(binding.ivTab4);

        fragments = new ArrayList<>();
        // Only i from 0 to 3 creates a fragment, and i 4 and 5 add nothing. The list ends up
        // holding four fragments in tab order: HomeFragment, ZdFragment, JDFragment, MyFragment.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                HomeFragment homeFragment = new HomeFragment();
                fragments.add(homeFragment);
            } else if (i == 1) {
                ZdFragment zdFragment = new ZdFragment();
                fragments.add(zdFragment);

            } else if (i == 2) {
                JDFragment jdFragment = new JDFragment();
                fragments.add(jdFragment);
            } else if (i == 3) {

                MyFragment myFragment = new MyFragment();
                fragments.add(myFragment);
            }
        }
        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(),
                fragments);
        binding.viewPager.setAdapter(fragAdapter);
        // The offscreen limit equals the fragment count (4), so pages other than the current one
        // stay loaded instead of being destroyed when the user moves away from them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        isActive = true;
        AdManager.checkPrivacy(this, new PrivacyCheckCallback() {
            @Override
            public void onResult(boolean needShowDialog) {
                // The policy dialog is shown only while it is still needed; refusing closes this
                // screen.
                if (needShowDialog) AdManager.showPolicyDialog(HomeActivity.this, new PolicyDialogListener() {
                    @Override
                    public void onAgree() {

                    }

                    @Override
                    public void onRefuse() {
                        finish();
                    }

                    @Override
                    public void onAgreementClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                        // WebActivity type 0 is the user agreement and type 1 the privacy policy.
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onPrivacyClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            }
        });

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isActive){
            app.ads.AdManager.loadChainedAd(this,"home_page");
        }
    }

    @Override
    public void initData() {
        binding.linearTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        binding.linearTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);

            }
        });
        binding.linearTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);

            }
        });
        binding.linearTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);

            }
        });

    }

    private void selectTab(int index) {
        // Switches the page first, then recolors every label: the selected index gets color_4C71FF
        // and the rest get color_C0C8D1.
        binding.viewPager.setCurrentItem(index);

        for (int i = 0; i < tabTexts.size(); i++) {
            if (index == i) {
                tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_4C71FF));
            } else {
                tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_C0C8D1));
            }
        }
        // Each branch gives the selected tab its single-digit icon and gives the other tabs their
        // doubled-digit icons. For example, index 2 gives icon_tab11, icon_tab22, icon_tab3,
        // icon_tab44. An index outside 0 to 3 changes no icons.
        if (index == 0) {
            tabIcons.get(0).setBackgroundResource(R.drawable.icon_tab1);
            tabIcons.get(1).setBackgroundResource(R.drawable.icon_tab22);
            tabIcons.get(2).setBackgroundResource(R.drawable.icon_tab33);
            tabIcons.get(3).setBackgroundResource(R.drawable.icon_tab44);

        } else if (index == 1) {
            tabIcons.get(0).setBackgroundResource(R.drawable.icon_tab11);
            tabIcons.get(1).setBackgroundResource(R.drawable.icon_tab2);
            tabIcons.get(2).setBackgroundResource(R.drawable.icon_tab33);
            tabIcons.get(3).setBackgroundResource(R.drawable.icon_tab44);

        } else
            if (index == 2) {
            tabIcons.get(0).setBackgroundResource(R.drawable.icon_tab11);
            tabIcons.get(1).setBackgroundResource(R.drawable.icon_tab22);
            tabIcons.get(2).setBackgroundResource(R.drawable.icon_tab3);
            tabIcons.get(3).setBackgroundResource(R.drawable.icon_tab44);

        }else
            if (index == 3) {
                tabIcons.get(0).setBackgroundResource(R.drawable.icon_tab11);
                tabIcons.get(1).setBackgroundResource(R.drawable.icon_tab22);
                tabIcons.get(2).setBackgroundResource(R.drawable.icon_tab33);
                tabIcons.get(3).setBackgroundResource(R.drawable.icon_tab4);

            }

        // The ad loads only on a real tab change, with placement "tab_page_" plus the index, e.g.
        // "tab_page_2". Tapping the current tab again loads nothing.
        if (currentTab != index){
            currentTab = index;
            app.ads.AdManager.loadRotatingAd(this,"tab_page_" + index);
        }

    }

    private void restoreState(Bundle savedInstanceState) {

    }


    public void checkLocationPermission() {

        // The permission layer is shown only when neither fine nor coarse location is granted;
        // either one being granted hides it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            binding.layerPermission.setVisibility(View.VISIBLE);
        } else {
            binding.layerPermission.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 300 with result code 200 is handled. The CityBean from the "bean" extra
        // goes to ZdFragment through onCityChanged and to HomeFragment and JDFragment through
        // setCity, while MyFragment gets nothing.
        if (requestCode == 300 && resultCode == 200) {
            if (data != null) {
                CityBean cityBean = (CityBean) data.getSerializableExtra("bean");
                if (cityBean != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof ZdFragment) {
                            ((ZdFragment) fragments.get(i)).onCityChanged(cityBean);
                        } else if (fragments.get(i) instanceof HomeFragment) {
                            ((HomeFragment) fragments.get(i)).setCity(cityBean);

                        } else if (fragments.get(i) instanceof JDFragment) {
                            ((JDFragment) fragments.get(i)).setCity(cityBean);
                        }
                    }
                }
            }
        }
    }

    private void hidePermissionLayer() {
        binding.layerPermission.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the AdManager.init call in initView.
        AdManager.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to AdManager and super.onBackPressed is not called here, so whether
        // the screen closes depends on that handler.
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
        AdManager.stop();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled; the layer is hidden whether or not permission was
        // granted, and fine or coarse location is enough.
        if (requestCode == 1000) {
            hidePermissionLayer();
            // Success means grantResults[0] is granted or, when present, grantResults[1] is
            // granted. The length checks avoid indexing past an empty or one-element array, so
            // [DENIED] fails while [DENIED, GRANTED] succeeds. On success ZdFragment starts
            // location and JDFragment requests it; otherwise a toast asks the user to turn on
            // location.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {


                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof ZdFragment) {
                        ((ZdFragment) fragments.get(i)).startLocation();
                    } else if (fragments.get(i) instanceof JDFragment) {
                        ((JDFragment) fragments.get(i)).requestLocation();
                    }
                }
            } else {
                Toast.makeText(this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

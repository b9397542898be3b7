/*
 * Inflates the order screen through data binding, keeps the binding in a field, runs init() and
 * returns the binding's root view.
 */
package com.galvenex.fangjilu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.FragmentOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {


    private FragmentOrderBinding binding;

    List<String> list = new ArrayList<>();
    String[] data = new String[]{"所有订单", "待支付", "进行中", "待评价", "已完成"};
    private boolean isClick = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The false argument lets the fragment system attach the view to container instead of the
        // inflater doing it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {

    }
}

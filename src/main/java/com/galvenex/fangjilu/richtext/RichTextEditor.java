/*
 * Scrolling editor that keeps text and image blocks as children of one vertical LinearLayout, in
 * document order. insertImage splits the block that lastFocusEdit points to at its cursor.
 * buildEditData reads the children back in order, taking each image block's path from its tag, and
 * the add-at-index methods rebuild content in that same order.
 */
package com.galvenex.fangjilu.richtext;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text editor: a vertical list of text blocks (EditText) and image blocks. An image block is a
 * RelativeLayout holding the image, loaded through XRichText's image loader, and a delete mark; its
 * tag is the image path.
 */
public class RichTextEditor extends ScrollView {

    /**
     * The single direct child of the ScrollView, which allows only one child; every block lives
     * here.
     */
    private LinearLayout allLayout;
    /**
     * Target of insertImage; it is set by focus changes and by addEditTextAtIndex, and starts as
     * the initial empty block.
     */
    private EditText lastFocusEdit;
    /**
     * Fixed pixel height of every image block, 200dp; for example, 550px at density 2.75.
     */
    private int imageHeight;
    private OnRtImageDeleteListener onRtImageDeleteListener;
    private OnRtImageClickListener onRtImageClickListener;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageHeight = dp(200);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText();
        lastFocusEdit.setHint("请输入内容");
        allLayout.addView(lastFocusEdit);
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener onRtImageDeleteListener) {
        this.onRtImageDeleteListener = onRtImageDeleteListener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    /**
     * One block: inputStr for a text block, imagePath for an image block (the other is null).
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /**
     * Removes every block, including the initial text block; lastFocusEdit keeps its old reference
     * until a block is added through addEditTextAtIndex or gains focus.
     */
    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    /**
     * Creates a text block at index and makes it the insert target even though it has no focus.
     */
    public void addEditTextAtIndex(int index, CharSequence editStr) {
        EditText editText = createEditText();
        editText.setText(editStr);
        allLayout.addView(editText, index);
        lastFocusEdit = editText;
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        RelativeLayout imageLayout = new RelativeLayout(getContext());
        // The tag is the path that buildEditData returns for this block, so it must stay a String.
        imageLayout.setTag(imagePath);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onRtImageClick(v, imagePath);
                }
            }
        });
        imageLayout.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));

        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(Color.parseColor("#99000000"));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting removes the whole block from the list before the listener hears about
                // it; the text blocks on either side are not merged.
                allLayout.removeView(imageLayout);
                if (onRtImageDeleteListener != null) {
                    onRtImageDeleteListener.onRtImageDelete(imagePath);
                }
            }
        });
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(dp(28), dp(28));
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageLayout.addView(delete, deleteParams);

        // The block takes its place before the image loads, and it stays with an empty image if no
        // loader is registered.
        allLayout.addView(imageLayout, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        IImageLoader imageLoader = XRichText.getInstance().getImageLoader();
        if (imageLoader != null) {
            imageLoader.loadImage(imagePath, imageView, imageHeight);
        }
    }

    /**
     * Inserts an image at the cursor of the last focused text block: the text before the cursor
     * stays, the image follows, and the text after the cursor moves into a new block below it.
     */
    public void insertImage(String imagePath) {
        // Example: text "abcdef" with the cursor at 3 gives "abc", then the image, then a new
        // block "def".
        String text = lastFocusEdit.getText().toString();
        int cursor = lastFocusEdit.getSelectionStart();
        // getSelectionStart is -1 when the field has no selection, and the image then goes after
        // all the text.
        if (cursor < 0) {
            cursor = text.length();
        }
        String before = text.substring(0, cursor);
        String after = text.substring(cursor);
        int index = allLayout.indexOfChild(lastFocusEdit);
        // At the start of the block, the image goes above it, and the block keeps all its text and
        // stays the insert target.
        if (before.length() == 0) {
            addImageViewAtIndex(index, imagePath);
        } else {
            lastFocusEdit.setText(before);
            // The trailing text goes in first at index + 1; the image then takes index + 1 and
            // pushes that text to index + 2, which becomes the insert target even when it is
            // empty.
            addEditTextAtIndex(index + 1, after);
            addImageViewAtIndex(index + 1, imagePath);
        }
    }

    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            // Any child that is not an EditText is treated as an image block and read from its
            // tag.
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setPadding(dp(4), dp(6), dp(4), dp(6));
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each block makes itself the insert target when it gains focus, which is how insertImage
        // follows the user between blocks.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        });
        return editText;
    }

    private int dp(int value) {
        // Truncates toward zero: dp(4) at density 2.625 is 10.5, which becomes 10.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}

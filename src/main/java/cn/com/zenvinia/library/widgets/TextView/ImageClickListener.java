/*
 * Receives the index of a tapped image and every image source in document order.
 */
package cn.com.zenvinia.library.widgets.TextView;

import java.util.List;

public interface ImageClickListener {
    void onImageClick(int position, List<String> sources);
}

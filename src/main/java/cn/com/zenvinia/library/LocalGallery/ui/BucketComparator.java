/*
 * Orders buckets with the camera bucket first and the rest by cover date, newest first.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;

import java.util.Comparator;

final class BucketComparator implements Comparator {
    @Override
    public final int compare(Object lfs, Object rhs) {
        BucketInfo left = (BucketInfo)lfs;
        BucketInfo right = (BucketInfo)rhs;
        if (!left.getId().equals(AlbumFragment.cameraBucketId)) {
            if(!right.getId().equals(AlbumFragment.cameraBucketId)) {
                long lfsCoverDate = left.getCoverDate();
                long rhsCoverDate = right.getCoverDate();
                // The comparison is reversed: covers dated 200 and 100 give -1, so the bucket
                // dated 200 sorts ahead.
                return lfsCoverDate < rhsCoverDate?1:(lfsCoverDate == rhsCoverDate?0:-1);
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }
}

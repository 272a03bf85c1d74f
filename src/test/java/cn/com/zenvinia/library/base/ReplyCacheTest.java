package cn.com.zenvinia.library.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.CyclicBarrier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.mlsz.start.Phone;

/** The reply cache (RESPONSE_DATA): one row per task id, the latest reply in it. */
@RunWith(RobolectricTestRunner.class)
public class ReplyCacheTest {

    private static final BaseService SERVICE = new BaseService() {
        @Override
        protected void handleResult(ResponseResult result) {
        }
    };

    /** A reply for task 407 as the HTTP callback saves it, on its own thread. */
    private static Thread reply(final String body, final CyclicBarrier together) {
        Thread thread = new Thread(() -> {
            ResponseResult result = new ResponseResult();
            result.success = true;
            result.body = body;
            result.request = new TaskRequest();
            result.request.taskId = 407;
            try {
                together.await();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            BaseService.saveResponseToDb(SERVICE, result);
        });
        thread.start();
        return thread;
    }

    /** Level detail asks twice at once; both replies for its task id are saved, the row replaced, and a read finds it. */
    @Test
    public void twoRepliesForOneTaskIdAtOnceReplaceTheRow() throws Exception {
        Phone.backend();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(errors, true));
        try {
            for (int i = 0; i < 10; i++) {
                CyclicBarrier together = new CyclicBarrier(2);
                Thread first = reply("{\"n\":1}", together);
                Thread second = reply("{\"n\":2}", together);
                first.join();
                second.join();
            }
        } finally {
            System.setErr(err);
        }
        assertFalse(errors.toString(), errors.toString().contains("SQLiteConstraintException"));

        final ResponseResult[] read = new ResponseResult[1];
        TaskRequest request = new TaskRequest();
        request.dbTaskId = 407;
        BusinessResultListener listener = result -> read[0] = result;
        request.callback = new WeakReference<>(listener);
        new CachedResponseLoader(SERVICE, request).run();
        assertTrue(read[0].success && read[0].body.startsWith("{\"n\":"));
    }
}

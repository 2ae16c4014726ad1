/*
 * Routes capture callbacks according to kind. Kind 0 adds each completed result to a
 * CaptureCollector's pending map under the collector's lock. Kind 2 passes one completed result to
 * every callback of each child node in a StreamGroup. Kind 1 reacts to a failure by posting a task
 * to a shared executor. Any other pairing of kind and event does nothing.
 */
package app.camera.internal;

import cameracore.CaptureCallback;
import cameracore.CaptureOutcome;
import cameracore.SessionSetup;
import options.ResultEntry;
import streams.StreamGroup;
import streams.TaggedCaptureResult;
import tasks.TaskRunnable;
import threads.ExecutorProvider;

public final class CallbackAdapter extends CaptureCallback {
    // Selects which callback behaviour applies to the target
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCaptureCompleted(int requestId, CaptureOutcome result) {
        switch(this.kind) {
            case 0:
                CaptureCollector collector = (CaptureCollector) this.target;
                // Holding the collector's lock keeps the closed check, the insert and
                // processPending together, and a result that arrives after close is dropped.
                synchronized(collector.lock) {
                    if (!collector.closed) {
                        collector.pendingResults.put(result.getKey(), new ResultEntry(result));
                        collector.processPending();
                    }
                }
                break;
            case 2:
                for(UseCaseNode node : ((StreamGroup) this.target).children) {
                    SessionSetup setup = node.sessionSetup;
                    for(CaptureCallback callback : setup.captureConfig.callbacks) {
                        // Each callback gets its own wrapper carrying the tags of the node whose
                        // config it belongs to.
                        callback.onCaptureCompleted(requestId, new TaggedCaptureResult(result, setup.captureConfig.tags, -1L));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCaptureFailed(int requestId) {
        switch(this.kind) {
            case 1:
                // The failure is handled on the shared executor rather than the callback thread,
                // and the task receives this adapter.
                ExecutorProvider.getExecutor().execute(new TaskRunnable(7, this));
                break;
            default:
                break;
        }
    }
}

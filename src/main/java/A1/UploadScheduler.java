package A1;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;
import java.util.Arrays;
import java.util.Objects;

/** Schedules the upload of a destination's events as a JobScheduler job, one job per destination. */
public final class UploadScheduler {
    public final Context context;
    public final ComponentName service;

    public UploadScheduler(Context context, ComponentName service) {
        this.context = context;
        this.service = service;
    }

    /** Schedules attempt number {@code attempt}; unless forced, a pending job for the destination stays. */
    public void a(v1.i_2 destination, int attempt, boolean force) {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // The same backend name, priority code and extras bytes always give the same id, so each
        // destination maps to one job.
        int jobId = Objects.hash(destination.a, F1.a_2.a(destination.c), Arrays.hashCode(destination.b));
        // Without force, an existing pending job stays, together with its own attempt number.
        if (!force && jobs.getPendingJob(jobId) != null) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", destination.a);
        extras.putInt("priority", F1.a_2.a(destination.c));
        extras.putInt("attemptNumber", attempt);
        // Extras are optional; when the bytes are null, the key is left out of the bundle.
        if (destination.b != null) {
            extras.putString("extras", Base64.encodeToString(destination.b, Base64.DEFAULT));
        }
        // Scheduling an id that already exists replaces that job; the job runs on any network.
        jobs.schedule(new JobInfo.Builder(jobId, service).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras).build());
    }
}

// Stand-in for FML's ParallelDispatchEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Work queued with enqueueWork runs on the main thread after the event, when the loader calls runQueuedWork. */
public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> queued = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queued.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }

    /** Stand-in: runs the queued work in order. */
    public void runQueuedWork() { queued.forEach(Runnable::run); }
}

// Stand-in for Forge's mod construction event: work runs at once.
package net.minecraftforge.fml.event.lifecycle;

public class FMLConstructModEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}

/*
 * Keeps the engine's actors. Static calls queue adds and removes, and Game applies them at fixed
 * points in each frame through flushAdds and flushRemoves. Registered actors sit in three maps, by
 * id, by render priority and by update priority. Updates, disposes and pauses walk the update map
 * and reach only visible actors; renders walk the render map and reach only active ones.
 * getInstance must run before any other static call, which otherwise throws.
 */
package engine;

import java.util.Enumeration;

public final class SpriteLayer
{
  private SortedIntMap pendingAdds;
  private SortedIntMap pendingRemoves;
  /**
   * actorsById is keyed by actor id. renderBuckets is keyed by render priority and tickBuckets
   * by update priority. A priority slot holds one actor.
   */
  private SortedIntMap actorsById = new SortedIntMap(1, 1);

  private SortedIntMap renderBuckets = new SortedIntMap(1, 1);
  private SortedIntMap tickBuckets = new SortedIntMap(1, 1);

  private static SpriteLayer instance;

  public static SpriteLayer getInstance()
  {
    if (instance == null)
      instance = new SpriteLayer();
    return instance;
  }

  private static SpriteLayer requireInstance() {
    if (instance == null) {
      throw new NullPointerException(
        "static instance not initialized yet");
    }
    return instance;
  }

  /**
   * Queues the actor for the next flushAdds; it is ignored if its id is already registered or
   * queued.
   */
  public static void add(Actor f) {
    requireInstance().addActor(f);
  }

  /**
   * Queued only if the id is registered or waiting to be added; the actual removal happens in
   * flushRemoves, after painting.
   */
  public static void remove(Actor f) {
    requireInstance().removeActor(f);
  }

  /**
   * Acts only when some actor holds the slot at f's current render priority; otherwise nothing
   * changes, not even f's stored priority. The old slot is freed only if f owns it, then f is
   * placed at the new priority, which can recurse on another clash.
   */
  static void changeRenderPriority(Actor f, int newPriority) {
    if (requireInstance().renderBuckets.containsKey(f.getRenderPriority()))
    {
      SpriteLayer spriteLayer = requireInstance();
      int oldPriority = f.getRenderPriority();

      Actor occupant = (Actor)spriteLayer.renderBuckets.get(oldPriority);

      if (occupant.getId() == f.getId())
      {
        requireInstance().renderBuckets.remove(oldPriority);
      }

      f.setRenderPriorityRaw(newPriority);
      requireInstance().placeInRenderBucket(f);
    }
  }

  /**
   * Same steps as changeRenderPriority, applied to the update map.
   */
  protected static void changeUpdatePriority(Actor f, int newPriority)
  {
    if (requireInstance().tickBuckets.containsKey(f.getUpdatePriority()))
    {
      SpriteLayer spriteLayer = requireInstance();
      int oldPriority = f.getUpdatePriority();

      Actor occupant = (Actor)spriteLayer.tickBuckets.get(oldPriority);

      if (occupant.getId() == f.getId())
      {
        requireInstance().tickBuckets.remove(oldPriority);
      }

      f.setUpdatePriorityRaw(newPriority);
      requireInstance().placeInTickBucket(f);
    }
  }

  /**
   * An actor is registered by id before its slots are placed. That order lets a clash re-route
   * through setRenderPriority into changeRenderPriority.
   */
  static void flushAdds()
  {
    Enumeration enumeration = getInstance().pendingAdds.valueEnumeration();
    while (enumeration.hasMoreElements()) {
      Actor f = (Actor)enumeration.nextElement();
      requireInstance().actorsById.put(f.getId(), f);
      requireInstance().placeInRenderBucket(f);
      requireInstance().placeInTickBucket(f);
      // start runs after the actor has its slots, so for a new actor it only marks it started.
      f.start();
    }
    requireInstance().pendingAdds.clear();
  }

  /**
   * Walks the update map in the order SortedIntMap keeps its values; visibility, not activity,
   * decides whether update runs.
   */
  static void runUpdates() {
    Enumeration enumeration = requireInstance().tickBuckets.valueEnumeration();
    while (enumeration.hasMoreElements()) {
      Actor f = (Actor)enumeration.nextElement();
      if (f.isVisible()) {
        f.update();
      }
    }
  }

  // Consumes whole fixed steps from the elapsed time; no per-step work is done.
  static float tick(float elapsed) {
    while (elapsed > Timer2.getStep())
    {
      Enumeration enumeration = requireInstance().tickBuckets.valueEnumeration();
      while (enumeration.hasMoreElements()) {
        enumeration.nextElement();
      }
      elapsed -= Timer2.getStep();
    }
    return elapsed;
  }

  /**
   * Calls dispose on every visible actor each frame, whether or not it is done; each actor decides
   * when to release anything.
   */
  static void runDisposes() {
    Enumeration enumeration = requireInstance().tickBuckets.valueEnumeration();
    while (enumeration.hasMoreElements()) {
      Actor f = (Actor)enumeration.nextElement();
      if (f.isVisible()) {
        f.dispose();
      }
    }
  }

  static void runRenders(RenderContext context) {
    Enumeration enumeration = requireInstance().renderBuckets.valueEnumeration();
    while (enumeration.hasMoreElements()) {
      Actor f = (Actor)enumeration.nextElement();
      if (f.isActive())
      {
        // Colour and offset are reset before each active actor draws, so one actor's settings do
        // not carry into the next.
        context.setColor(0);

        context.setUseOffset(false);

        f.render(context);
      }
    }
  }

  static void flushRemoves() {
    Enumeration enumeration = requireInstance().pendingRemoves.valueEnumeration();
    while (enumeration.hasMoreElements()) {
      Actor f = (Actor)enumeration.nextElement();

      // Removal uses the actor's current priorities. An actor added in this same frame owns no
      // slots yet, so only its queued add is dropped. reset() lets a later add start the actor
      // fresh.
      if (requireInstance().actorsById.remove(f.getId()))
      {
        requireInstance().renderBuckets.remove(f.getRenderPriority());

        requireInstance().tickBuckets.remove(f.getUpdatePriority());
      }
      else {
        requireInstance().pendingAdds.remove(f.getId());
      }

      f.reset();
    }
    requireInstance().pendingRemoves.clear();
  }

  static void runPauses() {
    Enumeration enumeration = requireInstance().tickBuckets.valueEnumeration();
    while (enumeration.hasMoreElements()) {
      Actor f = (Actor)enumeration.nextElement();
      if (f.isVisible())
        f.pause();
    }
  }

  private SpriteLayer() {
    this.pendingAdds = new SortedIntMap(1, 1);
    this.pendingRemoves = new SortedIntMap(1, 1);
  }

  private void addActor(Actor f) {
    if (!contains(f))
      this.pendingAdds.put(f.getId(), f);
  }

  private void removeActor(Actor f) {
    if (contains(f))
      this.pendingRemoves.put(f.getId(), f);
  }

  /**
   * True for a registered actor and for one still waiting in pendingAdds, so a queued add blocks a
   * second one.
   */
  public static boolean contains(Actor f) {
    return (requireInstance().actorsById.containsKey(f.getId())) || 
      (requireInstance().pendingAdds.containsKey(f.getId()));
  }

  /**
   * One actor per slot. On a clash with another id, setRenderPriority raises the priority by one,
   * and for a registered actor that re-enters placement, so the actor ends in the first free slot
   * above. Example: if 17 is held, an actor at 17 tries 18, then 19, until one is free.
   */
  private void placeInRenderBucket(Actor f) {
    int priority = f.getRenderPriority();

    if (!this.renderBuckets.containsKey(priority))
    {
      this.renderBuckets.put(priority, f);
    }
    else {
      Actor occupied = (Actor)this.renderBuckets.get(priority);
      if (occupied.getId() != f.getId())
      {
        f.setRenderPriority(f.getRenderPriority() + 1);
      }
    }
  }

  /**
   * On a clash with another id, setUpdatePriority sets the update priority to the actor's render
   * priority through changeUpdatePriority and placement is tried again.
   */
  private void placeInTickBucket(Actor f) {
    int priority = f.getUpdatePriority();

    if (!this.tickBuckets.containsKey(priority))
    {
      this.tickBuckets.put(priority, f);
    }
    else {
      Actor occupied = (Actor)this.tickBuckets.get(priority);
      if (occupied.getId() != f.getId())
      {
        f.setUpdatePriority();
      }
    }
  }

  /**
   * Returns the live map, not a copy; Actor uses it to tell whether it is registered.
   */
  public static SortedIntMap getActorsById()
  {
    return requireInstance().actorsById;
  }
}

/*
 * Base for everything SpriteLayer drives. An actor carries an id, render and update priorities,
 * visible and active flags, and start and pause state, and subclasses override the empty hooks.
 * While the actor is registered, the priority setters go through SpriteLayer so its slot moves
 * with the value.
 */
package engine;

public class Actor
{
  private int id;
  private int renderPriority;
  private int updatePriority;
  private boolean active;
  private boolean visible;
  private boolean started;
  private boolean pendingPause;

  /**
   * Both priorities start equal to the id.
   */
  public Actor(int id)
  {
    this(id, id);
  }

  private Actor(int id, int renderPriority)
  {
    this(id, renderPriority, id);
  }

  private Actor(int id, int renderPriority, int updatePriority)
  {
    this.id = id;
    this.renderPriority = renderPriority;
    this.updatePriority = updatePriority;
    this.visible = true;
    this.active = true;
  }

  public final int getRenderPriority()
  {
    return this.renderPriority;
  }

  /**
   * For an unregistered actor only the field changes; the new value is used when flushAdds places
   * it.
   */
  public final void setRenderPriority(int val) {
    if (SpriteLayer.getActorsById().containsKey(this.id))
      SpriteLayer.changeRenderPriority(this, val);
    else
      this.renderPriority = val;
  }

  final void setRenderPriorityRaw(int val)
  {
    this.renderPriority = val;
  }

  public final int getId()
  {
    return this.id;
  }

  public final int getUpdatePriority()
  {
    return this.updatePriority;
  }

  /**
   * Takes no value: while registered, it moves the update slot to the current render priority;
   * otherwise it does nothing.
   */
  public final void setUpdatePriority() {
    if (SpriteLayer.getActorsById().containsKey(this.id))
      SpriteLayer.changeUpdatePriority(this, this.renderPriority);
  }

  final void setUpdatePriorityRaw(int val)
  {
    this.updatePriority = val;
  }

  public final boolean isActive()
  {
    return this.active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public final boolean isVisible()
  {
    return this.visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Called by SpriteLayer.flushAdds. The first call only marks the actor started; a later call
   * after pause clears the pending pause and calls onResume.
   */
  final void start() {
    if (!this.started) {
      this.started = true;
    } else if (this.pendingPause) {
      this.pendingPause = false;
      onResume();
    }
  }

  final void reset()
  {
    this.started = false;
    this.pendingPause = false;
  }

  /**
   * Called from SpriteLayer.runPauses when the canvas is hidden; the pending flag lets the next
   * start call onResume.
   */
  final void pause()
  {
    this.pendingPause = true;
    onPause();
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void update() {
  }

  public void dispose() {
  }

  public void render(RenderContext context) {
  }
}

package app.binding

/**
 * Interface for providing stable ids.
 */
interface StableIdProvider {
  /**
   * Under RecyclerView's stable-id rule, an item must keep this value across list updates.
   */
  fun getStableId(): Long
}

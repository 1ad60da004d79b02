/*
 * Maps the string ids stored for box icons to enum constants.
 */
package cz.o2.smartbox.common.entity

enum class BoxIconType(val id: String) {
  House("house"),
  Apartments("apartments"),
  Fireplace("fireplace"),
  Bedroom("bedroom"),
  Cafe("cafe"),
  DiningRoom("diningroom"),
  Garage("garage"),
  Fitness("fitness"),
  Man("man"),
  Woman("woman"),
  Grandmother("grandmother"),
  Grandfather("grandfather");

  companion object {
    fun fromId(id: String?): BoxIconType {
      // Linear search over all constants; null or unknown ids fall back to House.
      return values().firstOrNull { it.id == id } ?: House
    }
  }
}

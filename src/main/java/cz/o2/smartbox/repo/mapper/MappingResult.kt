/*
 * Holds the three change lists a mapper produces; plus joins two results list by list, keeping
 * order.
 */
package cz.o2.smartbox.repo.mapper

data class MappingResult<T>(
    val listToInsert: List<T>,
    val listToUpdate: List<T>,
    val listToDelete: List<T>
) {
    operator fun plus(other: MappingResult<T>): MappingResult<T> = MappingResult(
        listToInsert + other.listToInsert,
        listToUpdate + other.listToUpdate,
        listToDelete + other.listToDelete
    )
}

package model

/** The role the signed-in user acts in. */
enum class UserType {
    STYLIST,
    HOST
}

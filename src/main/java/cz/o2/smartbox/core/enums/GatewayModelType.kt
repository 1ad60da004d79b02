package cz.o2.smartbox.core.enums

enum class GatewayModelType(val typeName: String) {
    SMARTBOX_V1("SmartBox"),
    SMARTBOX_V2("Smart Box v2");


    companion object {
        fun fromName(name: String?): GatewayModelType {
            values().forEach {
                if (it.typeName == name)
                    return it
            }
            return SMARTBOX_V1 // unknown names fall back to the first model
        }
    }
}

/*
 * Registers under an ARouter route path the serialization service ARouter uses for object
 * parameters, delegating both directions to fastjson.
 */
package com.zalrotia.common.base

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.fastjson.JSON
import java.lang.reflect.Type

@Route(path = "/app/custom/json")
class ObjectSerialization : SerializationService {
    /**
     * Nothing to set up, because the fastjson JSON calls are static.
     */
    override fun init(context: Context?) {

    }

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T {
        return JSON.parseObject(input, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return JSON.toJSONString(instance)
    }

    /**
     * Takes a Type rather than a Class so parameterized types, such as lists, keep their element
     * type.
     */
    override fun <T> parseObject(input: String?, clazz: Type?): T {
        return JSON.parseObject(input, clazz)
    }
}

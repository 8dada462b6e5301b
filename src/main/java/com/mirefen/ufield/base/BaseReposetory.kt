/*
 * Base for repositories; subclasses must assign manger before any request.
 */
package com.mirefen.ufield.base

import com.mirefen.ufield.data.manger.RequestManger

open class BaseReposetory {
    lateinit var manger: RequestManger

}

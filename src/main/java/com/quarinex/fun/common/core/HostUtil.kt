package com.quarinex.`fun`.common.core

//白名单域名
fun whiteHostList() = arrayOf(
    "api-host.example"
)

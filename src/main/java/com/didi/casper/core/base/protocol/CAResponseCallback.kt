package com.didi.casper.core.base.protocol

/**
 * Told the result of a host call made from a Casper page.
 */
interface CAResponseCallback

package io.zenderen.zenderen.common;

import T0.Request;

/**
 * Download service that clearMediaCache targets with its remove-all-downloads action.
 */
public class MyDownload extends Request {}

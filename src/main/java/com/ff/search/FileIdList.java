package com.ff.search;

import java.util.Vector;

//a list of FileIdObj topic ids
public class FileIdList extends Vector
{
}
